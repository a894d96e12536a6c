package com.torsatia.webdavserver;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int home_dir=0x7f080001;
        public static final int home_dir_api8=0x7f080003;
        public static final int home_dir_values=0x7f080000;
        public static final int home_dir_values_api8=0x7f080002;
        public static final int interfaces=0x7f080005;
        public static final int interfaces_values=0x7f080004;
        public static final int lock=0x7f080007;
        public static final int lock_api12=0x7f080009;
        public static final int lock_values=0x7f080006;
        public static final int lock_values_api12=0x7f080008;
    }
    public static final class attr {
        public static final int activeColor=0x7f010001;
        public static final int activeType=0x7f010007;
        public static final int centered=0x7f010004;
        public static final int clipPadding=0x7f010009;
        public static final int customTypeface=0x7f010012;
        public static final int fadeOut=0x7f010005;
        public static final int footerColor=0x7f010010;
        public static final int footerLineHeight=0x7f01000f;
        public static final int footerTriangleHeight=0x7f010011;
        public static final int inactiveColor=0x7f010002;
        public static final int inactiveType=0x7f010006;
        public static final int radius=0x7f010003;
        public static final int selectedBold=0x7f01000b;
        public static final int selectedColor=0x7f01000a;
        public static final int selectedSize=0x7f01000c;
        public static final int textColor=0x7f01000d;
        public static final int textSize=0x7f01000e;
        public static final int titlePadding=0x7f010008;
        public static final int sidebuffer=0x7f010000;
    }
    public static final class color {
        public static final int gray=0x7f060000;
    }
    public static final class drawable {
        public static final int bg_gradient=0x7f020000;
        public static final int custom_button=0x7f020001;
        public static final int file=0x7f020002;
        public static final int folder=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int off=0x7f020005;
        public static final int on=0x7f020006;
    }
    public static final class id {
        public static final int aboutApacheLicense=0x7f070007;
        public static final int aboutParent=0x7f070002;
        public static final int aboutTextView1=0x7f070003;
        public static final int aboutTextView2=0x7f070004;
        public static final int aboutTextView3=0x7f070006;
        public static final int aboutTextView4=0x7f070005;
        public static final int adView=0x7f070009;
        public static final int btnBuyPro=0x7f070008;
        public static final int fdButtonCancel=0x7f070012;
        public static final int fdButtonCreate=0x7f070013;
        public static final int fdButtonNew=0x7f07000d;
        public static final int fdButtonSelect=0x7f07000e;
        public static final int fdEditTextFile=0x7f070011;
        public static final int fdLinearLayoutCreate=0x7f07000f;
        public static final int fdLinearLayoutList=0x7f07000b;
        public static final int fdLinearLayoutSelect=0x7f07000c;
        public static final int fdrowimage=0x7f070015;
        public static final int fdrowtext=0x7f070016;
        public static final int fill=0x7f070001;
        public static final int header_layout=0x7f07001c;
        public static final int imageView1=0x7f070019;
        public static final int mainParent=0x7f070017;
        public static final int menu_preference=0x7f07001f;
        public static final int path=0x7f070014;
        public static final int relativeLayout01=0x7f07000a;
        public static final int stroke=0x7f070000;
        public static final int textView2=0x7f07001a;
        public static final int textView3=0x7f070018;
        public static final int textViewFilename=0x7f070010;
        public static final int titleParent=0x7f07001b;
        public static final int viewflow=0x7f07001e;
        public static final int viewflowindic=0x7f07001d;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int admob=0x7f030001;
        public static final int file_dialog_main=0x7f030002;
        public static final int file_dialog_row=0x7f030003;
        public static final int main_common=0x7f030004;
        public static final int title_layout=0x7f030005;
    }
    public static final class menu {
        public static final int options_menu=0x7f0a0000;
    }
    public static final class string {
        public static final int about=0x7f050010;
        public static final int app_name=0x7f050000;
        public static final int buyPro=0x7f05003b;
        public static final int cancel=0x7f050007;
        public static final int cant_create_folder=0x7f050003;
        public static final int cant_read_folder=0x7f050002;
        public static final int conf_home_directory=0x7f05001c;
        public static final int conf_password_disabled=0x7f05001d;
        public static final int conf_username=0x7f05001a;
        public static final int conf_userpass=0x7f05001b;
        public static final int create=0x7f050008;
        public static final int err=0x7f05000a;
        public static final int errorRunServer=0x7f050016;
        public static final int file_name=0x7f050006;
        public static final int hello=0x7f05000b;
        public static final int location=0x7f050001;
        public static final int menu_preference=0x7f05001e;
        public static final int nnew=0x7f050004;
        public static final int no_data=0x7f050009;
        public static final int notConnect=0x7f050015;
        public static final int notification_started_text=0x7f050019;
        public static final int notification_started_title=0x7f050018;
        public static final int ok=0x7f050014;
        public static final int pref_customfolder_title=0x7f050038;
        public static final int pref_foreground_message=0x7f050036;
        public static final int pref_foreground_summary=0x7f050037;
        public static final int pref_foreground_title=0x7f050035;
        public static final int pref_homedir_message=0x7f05002b;
        public static final int pref_homedir_summary=0x7f05002c;
        public static final int pref_homedir_title=0x7f05002a;
        public static final int pref_interfaces_message=0x7f05002e;
        public static final int pref_interfaces_summary=0x7f05002f;
        public static final int pref_interfaces_title=0x7f05002d;
        public static final int pref_lock_message=0x7f050033;
        public static final int pref_lock_summary=0x7f050034;
        public static final int pref_lock_title=0x7f050032;
        public static final int pref_password_summary=0x7f050023;
        public static final int pref_password_title=0x7f050022;
        public static final int pref_port_message=0x7f050020;
        public static final int pref_port_summary=0x7f050021;
        public static final int pref_port_title=0x7f05001f;
        public static final int pref_resetprefs_summary=0x7f050031;
        public static final int pref_resetprefs_title=0x7f050030;
        public static final int pref_showcredentials_summary=0x7f05003a;
        public static final int pref_showcredentials_title=0x7f050039;
        public static final int pref_username_message=0x7f050025;
        public static final int pref_username_summary=0x7f050026;
        public static final int pref_username_title=0x7f050024;
        public static final int pref_userpass_message=0x7f050028;
        public static final int pref_userpass_summary=0x7f050029;
        public static final int pref_userpass_title=0x7f050027;
        public static final int select=0x7f050005;
        public static final int server=0x7f05000f;
        public static final int service_started=0x7f050017;
        public static final int str_server_conf=0x7f05000e;
        public static final int str_start=0x7f05000c;
        public static final int str_stop=0x7f05000d;
        public static final int userMessage=0x7f050013;
        public static final int version=0x7f050011;
        public static final int warning=0x7f050012;
    }
    public static final class style {
        public static final int MainTheme=0x7f090000;
        public static final int PrefsTheme=0x7f090001;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleFlowIndicator.
           @see #CircleFlowIndicator_activeColor
           @see #CircleFlowIndicator_activeType
           @see #CircleFlowIndicator_centered
           @see #CircleFlowIndicator_fadeOut
           @see #CircleFlowIndicator_inactiveColor
           @see #CircleFlowIndicator_inactiveType
           @see #CircleFlowIndicator_radius
         */
        public static final int[] CircleFlowIndicator = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#activeColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @see #CircleFlowIndicator
        */
        public static final int CircleFlowIndicator_activeColor = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#activeType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @see #CircleFlowIndicator
        */
        public static final int CircleFlowIndicator_activeType = 6;
        /**
          <p>This symbol is the offset where the {@link R.attr#centered}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @see #CircleFlowIndicator
        */
        public static final int CircleFlowIndicator_centered = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#fadeOut}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @see #CircleFlowIndicator
        */
        public static final int CircleFlowIndicator_fadeOut = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#inactiveColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @see #CircleFlowIndicator
        */
        public static final int CircleFlowIndicator_inactiveColor = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#inactiveType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @see #CircleFlowIndicator
        */
        public static final int CircleFlowIndicator_inactiveType = 5;
        /**
          <p>This symbol is the offset where the {@link R.attr#radius}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @see #CircleFlowIndicator
        */
        public static final int CircleFlowIndicator_radius = 2;
        /** Attributes that can be used with a TitleFlowIndicator.
           @see #TitleFlowIndicator_clipPadding
           @see #TitleFlowIndicator_customTypeface
           @see #TitleFlowIndicator_footerColor
           @see #TitleFlowIndicator_footerLineHeight
           @see #TitleFlowIndicator_footerTriangleHeight
           @see #TitleFlowIndicator_selectedBold
           @see #TitleFlowIndicator_selectedColor
           @see #TitleFlowIndicator_selectedSize
           @see #TitleFlowIndicator_textColor
           @see #TitleFlowIndicator_textSize
           @see #TitleFlowIndicator_titlePadding
         */
        public static final int[] TitleFlowIndicator = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#clipPadding}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.

          @see #TitleFlowIndicator
        */
        public static final int TitleFlowIndicator_clipPadding = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#customTypeface}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.

          @see #TitleFlowIndicator
        */
        public static final int TitleFlowIndicator_customTypeface = 10;
        /**
          <p>This symbol is the offset where the {@link R.attr#footerColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.

          @see #TitleFlowIndicator
        */
        public static final int TitleFlowIndicator_footerColor = 8;
        /**
          <p>This symbol is the offset where the {@link R.attr#footerLineHeight}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.

          @see #TitleFlowIndicator
        */
        public static final int TitleFlowIndicator_footerLineHeight = 7;
        /**
          <p>This symbol is the offset where the {@link R.attr#footerTriangleHeight}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.

          @see #TitleFlowIndicator
        */
        public static final int TitleFlowIndicator_footerTriangleHeight = 9;
        /**
          <p>This symbol is the offset where the {@link R.attr#selectedBold}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.

          @see #TitleFlowIndicator
        */
        public static final int TitleFlowIndicator_selectedBold = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#selectedColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.

          @see #TitleFlowIndicator
        */
        public static final int TitleFlowIndicator_selectedColor = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#selectedSize}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.

          @see #TitleFlowIndicator
        */
        public static final int TitleFlowIndicator_selectedSize = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#textColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.

          @see #TitleFlowIndicator
        */
        public static final int TitleFlowIndicator_textColor = 5;
        /**
          <p>This symbol is the offset where the {@link R.attr#textSize}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.

          @see #TitleFlowIndicator
        */
        public static final int TitleFlowIndicator_textSize = 6;
        /**
          <p>This symbol is the offset where the {@link R.attr#titlePadding}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.

          @see #TitleFlowIndicator
        */
        public static final int TitleFlowIndicator_titlePadding = 0;
        /** Attributes that can be used with a ViewFlow.
           @see #ViewFlow_sidebuffer
         */
        public static final int[] ViewFlow = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#sidebuffer}
          attribute's value can be found in the {@link #ViewFlow} array.

          @see #ViewFlow
        */
        public static final int ViewFlow_sidebuffer = 0;
    }
    public static final class xml {
        public static final int preference=0x7f040000;
    }
}
