package com.weltera.keyboardmousetester;

public final class R {

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034901;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131099794;

        private dimen() {
        }
    }

    public static final class id {
        public static int FirstFragment = 2131230725;
        public static int SecondFragment = 2131230733;
        public static int action_FirstFragment_to_SecondFragment = 2131230773;
        public static int action_SecondFragment_to_FirstFragment = 2131230774;
        public static int action_settings = 2131230791;
        public static int adView = 2131230795;
        public static int bluetoothSettingsFab = 2131230822;
        public static int button_first = 2131230834;
        public static int button_second = 2131230835;
        public static int clearButton = 2131230852;
        public static int eventLog = 2131230919;
        public static int nav_graph = 2131231046;
        public static int nav_host_fragment_content_main = 2131231048;
        public static int scrollView = 2131231127;
        public static int textview_first = 2131231212;
        public static int textview_second = 2131231213;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int content_main = 2131427360;
        public static int fragment_first = 2131427377;
        public static int fragment_second = 2131427378;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_main = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static int action_settings = 2131820571;
        public static int app_name = 2131820573;
        public static int first_fragment_label = 2131820620;
        public static int lorem_ipsum = 2131820624;
        public static int next = 2131820730;
        public static int open_bluetooth_settings = 2131820742;
        public static int previous = 2131820748;
        public static int second_fragment_label = 2131820760;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_KeyboardMouseTester = 2131886169;
        public static int Theme_KeyboardMouseTester = 2131886633;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    public static final class drawable {
        public static int ic_bluetooth = 2131165344;
        public static int ic_launcher_background = 2131165354;
        public static int ic_launcher_foreground = 2131165355;

        private drawable() {
        }
    }

    private R() {
    }
}
