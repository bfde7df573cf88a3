package com.pridelor.corepackage;

public final class R 
{
    private R() 
    {

    }

    public static final class color 
    {
        private color() {
        }

        public static final int splash_bg = 2131099913;
    }

    public static final class drawable 
    {
        private drawable() {
        }

        public static final int splash_bg = 2131231333;
        public static final int splash_logo = 2131231334;
    }

    public static final class style 
    {
        private style() {
        }

        public static final int BaseUnityTheme = 2131951779;
        public static final int SplashTheme = 2131951881;
        public static final int UnityThemeSelector = 2131951975;
        public static final int UnityThemeSelector_Translucent = 2131951976;
    }

    public static final class xml 
    {
        private xml() {
        }

        public static final int file_paths = 2132082690;
        public static final int network_security_config = 2132082692;
    }
}
