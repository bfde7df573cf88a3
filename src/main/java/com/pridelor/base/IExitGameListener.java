/*
 * Told by the platform when the game may exit.
 */
package com.pridelor.base;

public interface IExitGameListener
{
    void onExitGame();
}
