/*
 * The billing mode, from the manifest's channel meta-data.
 */
package com.pridelor.sdk;

import com.pridelor.utils.MetaData;

public class CustomBillingMode
{
    public static boolean IsAmazonBillingMode()
    {
        return "Amazon".equals(MetaData.getString("channel"));
    }
}
