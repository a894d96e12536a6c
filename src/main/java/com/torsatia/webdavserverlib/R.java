package com.torsatia.webdavserverlib;

public final class R {
    public static final class array {
        public static final int home_dir = 2131230721;
        public static final int home_dir_api8 = 2131230723;
        public static final int home_dir_values = 2131230720;
        public static final int home_dir_values_api8 = 2131230722;
        public static final int interfaces = 2131230725;
        public static final int interfaces_values = 2131230724;
        public static final int lock = 2131230727;
        public static final int lock_api12 = 2131230729;
        public static final int lock_values = 2131230726;
        public static final int lock_values_api12 = 2131230728;
    }

    public static final class attr {
        public static final int activeColor = 2130771969;
        public static final int activeType = 2130771975;
        public static final int centered = 2130771972;
        public static final int clipPadding = 2130771977;
        public static final int customTypeface = 2130771986;
        public static final int fadeOut = 2130771973;
        public static final int footerColor = 2130771984;
        public static final int footerLineHeight = 2130771983;
        public static final int footerTriangleHeight = 2130771985;
        public static final int inactiveColor = 2130771970;
        public static final int inactiveType = 2130771974;
        public static final int radius = 2130771971;
        public static final int selectedBold = 2130771979;
        public static final int selectedColor = 2130771978;
        public static final int selectedSize = 2130771980;
        public static final int sidebuffer = 2130771968;
        public static final int textColor = 2130771981;
        public static final int textSize = 2130771982;
        public static final int titlePadding = 2130771976;
    }

    public static final class color {
        public static final int gray = 2131099648;
    }

    public static final class drawable {
        public static final int bg_gradient = 2130837504;
        public static final int file = 2130837506;
        public static final int folder = 2130837507;
        public static final int icon = 2130837508;
        public static final int off = 2130837509;
        public static final int on = 2130837510;
    }

    public static final class id {
        public static final int aboutApacheLicense = 2131165191;
        public static final int aboutParent = 2131165186;
        public static final int aboutTextView1 = 2131165187;
        public static final int aboutTextView2 = 2131165188;
        public static final int aboutTextView3 = 2131165190;
        public static final int aboutTextView4 = 2131165189;
        public static final int fdButtonCancel = 2131165202;
        public static final int fdButtonCreate = 2131165203;
        public static final int fdButtonNew = 2131165197;
        public static final int fdButtonSelect = 2131165198;
        public static final int fdEditTextFile = 2131165201;
        public static final int fdLinearLayoutCreate = 2131165199;
        public static final int fdLinearLayoutList = 2131165195;
        public static final int fdLinearLayoutSelect = 2131165196;
        public static final int fdrowimage = 2131165205;
        public static final int fdrowtext = 2131165206;
        public static final int fill = 2131165185;
        public static final int imageView1 = 2131165209;
        public static final int mainParent = 2131165207;
        public static final int menu_preference = 2131165215;
        public static final int path = 2131165204;
        public static final int relativeLayout01 = 2131165194;
        public static final int stroke = 2131165184;
        public static final int textView2 = 2131165210;
        public static final int textView3 = 2131165208;
        public static final int textViewFilename = 2131165200;
    }

    public static final class layout {
        public static final int about = 2130903040;
        public static final int file_dialog_main = 2130903042;
        public static final int file_dialog_row = 2130903043;
        public static final int main_common = 2130903044;
    }

    public static final class menu {
        public static final int options_menu = 2131361792;
    }

    public static final class string {
        public static final int cancel = 2131034119;
        public static final int cant_create_folder = 2131034115;
        public static final int cant_read_folder = 2131034114;
        public static final int create = 2131034120;
        public static final int err = 2131034122;
        public static final int file_name = 2131034118;
        public static final int hello = 2131034123;
        public static final int location = 2131034113;
        public static final int nnew = 2131034116;
        public static final int no_data = 2131034121;
        public static final int pref_customfolder_title = 2131034168;
        public static final int pref_foreground_message = 2131034166;
        public static final int pref_foreground_summary = 2131034167;
        public static final int pref_foreground_title = 2131034165;
        public static final int pref_homedir_message = 2131034155;
        public static final int pref_homedir_summary = 2131034156;
        public static final int pref_homedir_title = 2131034154;
        public static final int pref_interfaces_message = 2131034158;
        public static final int pref_interfaces_summary = 2131034159;
        public static final int pref_interfaces_title = 2131034157;
        public static final int pref_lock_message = 2131034163;
        public static final int pref_lock_summary = 2131034164;
        public static final int pref_lock_title = 2131034162;
        public static final int pref_password_summary = 2131034147;
        public static final int pref_password_title = 2131034146;
        public static final int pref_port_message = 2131034144;
        public static final int pref_port_summary = 2131034145;
        public static final int pref_port_title = 2131034143;
        public static final int pref_resetprefs_summary = 2131034161;
        public static final int pref_resetprefs_title = 2131034160;
        public static final int pref_showcredentials_summary = 2131034170;
        public static final int pref_showcredentials_title = 2131034169;
        public static final int pref_username_message = 2131034149;
        public static final int pref_username_summary = 2131034150;
        public static final int pref_username_title = 2131034148;
        public static final int pref_userpass_message = 2131034152;
        public static final int pref_userpass_summary = 2131034153;
        public static final int pref_userpass_title = 2131034151;
        public static final int select = 2131034117;
        public static final int userMessage = 2131034131;
        public static final int version = 2131034129;
        public static final int warning = 2131034130;
        public static final int app_name = 2131034112;
        public static final int str_start = 2131034124;
        public static final int str_stop = 2131034125;
        public static final int str_server_conf = 2131034126;
        public static final int service_started = 2131034135;
        public static final int errorRunServer = 2131034134;
        public static final int notConnect = 2131034133;
        public static final int ok = 2131034132;
        public static final int notification_started_text = 2131034137;
        public static final int notification_started_title = 2131034136;
        public static final int conf_userpass = 2131034139;
        public static final int conf_username = 2131034138;
        public static final int conf_password_disabled = 2131034141;
        public static final int conf_home_directory = 2131034140;
        public static final int server = 2131034127;
        public static final int about = 2131034128;
        public static final int menu_preference = 2131034142;
    }

    public static final class style {
        public static final int MainTheme = 2131296256;
        public static final int PrefsTheme = 2131296257;
    }

    public static final class styleable {
        public static final int[] CircleFlowIndicator = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975};
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeType = 6;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_fadeOut = 4;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_inactiveType = 5;
        public static final int CircleFlowIndicator_radius = 2;
        public static final int[] TitleFlowIndicator = {2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986};
        public static final int TitleFlowIndicator_clipPadding = 1;
        public static final int TitleFlowIndicator_customTypeface = 10;
        public static final int TitleFlowIndicator_footerColor = 8;
        public static final int TitleFlowIndicator_footerLineHeight = 7;
        public static final int TitleFlowIndicator_footerTriangleHeight = 9;
        public static final int TitleFlowIndicator_selectedBold = 3;
        public static final int TitleFlowIndicator_selectedColor = 2;
        public static final int TitleFlowIndicator_selectedSize = 4;
        public static final int TitleFlowIndicator_textColor = 5;
        public static final int TitleFlowIndicator_textSize = 6;
        public static final int TitleFlowIndicator_titlePadding = 0;
        public static final int[] ViewFlow = {2130771968};
        public static final int ViewFlow_sidebuffer = 0;
    }

    public static final class xml {
        public static final int preference = 2130968576;
    }
}
