package com.quasanor.workoutathleticlite;

public final class R {
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
        public static final int dialogtype=0x7f010002;
        public static final int min=0x7f010003;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f070002;
        public static final int ga_debug=0x7f070001;
        public static final int ga_reportUncaughtExceptions=0x7f070000;
    }
    public static final class color {
        public static final int black_overlay=0x7f080000;
        public static final int titlebackgroundcolor=0x7f080001;
        public static final int titletextcolor=0x7f080002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a0000;
        public static final int activity_vertical_margin=0x7f0a0001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int centralsets=0x7f020001;
        public static final int circle=0x7f020002;
        public static final int click=0x7f020003;
        public static final int clickstatbutton=0x7f020004;
        public static final int container=0x7f020005;
        public static final int dashboardbackground=0x7f020006;
        public static final int deletestat=0x7f020007;
        public static final int firstleft=0x7f020008;
        public static final int firstright=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int main_icon=0x7f02000b;
        public static final int new_circle=0x7f02000c;
        public static final int pull_ups_animation=0x7f02000d;
        public static final int pull_ups_icon=0x7f02000e;
        public static final int reference_icon=0x7f02000f;
        public static final int refreshday=0x7f020010;
        public static final int reloadweek=0x7f020011;
        public static final int selectedprogramm=0x7f020012;
        public static final int selectedsetbackground=0x7f020013;
        public static final int selectedstatmode=0x7f020014;
        public static final int selector=0x7f020015;
        public static final int selector2=0x7f020016;
        public static final int selector3=0x7f020017;
        public static final int selector4=0x7f020018;
        public static final int setsbackground=0x7f020019;
        public static final int setslayoutbackground=0x7f02001a;
        public static final int settings_icon=0x7f02001b;
        public static final int soundoff=0x7f02001c;
        public static final int soundon=0x7f02001d;
        public static final int star=0x7f02001e;
        public static final int statistic_icon=0x7f02001f;
        public static final int stb=0x7f020020;
        public static final int success=0x7f020021;
        public static final int timeoutcircle=0x7f020022;
        public static final int we=0x7f020023;
    }
    public static final class id {
        public static final int Scroller=0x7f0c0035;
        public static final int Scroller1=0x7f0c002c;
        public static final int action_settings=0x7f0c0053;
        public static final int b1=0x7f0c004e;
        public static final int b3=0x7f0c0051;
        public static final int bbutton1=0x7f0c004d;
        public static final int bbutton3=0x7f0c004f;
        public static final int body1=0x7f0c002f;
        public static final int body2=0x7f0c0031;
        public static final int button1=0x7f0c0002;
        public static final int buttonslayout=0x7f0c0020;
        public static final int container=0x7f0c0017;
        public static final int container1=0x7f0c001f;
        public static final int dash=0x7f0c0011;
        public static final int dash1=0x7f0c0014;
        public static final int dashboard=0x7f0c000f;
        public static final int dateview=0x7f0c0004;
        public static final int day=0x7f0c0008;
        public static final int dayview=0x7f0c0009;
        public static final int deletestat=0x7f0c0049;
        public static final int delstat=0x7f0c002a;
        public static final int firstll=0x7f0c0039;
        public static final int firsttraining=0x7f0c0003;
        public static final int graphicstat=0x7f0c0028;
        public static final int imageview=0x7f0c0010;
        public static final int line_chart=0x7f0c0052;
        public static final int liststat=0x7f0c0029;
        public static final int main=0x7f0c000e;
        public static final int numberPicker=0x7f0c0034;
        public static final int number_picker=0x7f0c002b;
        public static final int pager=0x7f0c0048;
        public static final int pencil=0x7f0c0024;
        public static final int pencil3=0x7f0c0050;
        public static final int prName=0x7f0c0045;
        public static final int programm4=0x7f0c003a;
        public static final int programm_12_15=0x7f0c003f;
        public static final int programm_16_20=0x7f0c0040;
        public static final int programm_21_25=0x7f0c0042;
        public static final int programm_26_30=0x7f0c0043;
        public static final int programm_31_35=0x7f0c0044;
        public static final int programm_4_5=0x7f0c003b;
        public static final int programm_6_8=0x7f0c003c;
        public static final int programm_9_11=0x7f0c003e;
        public static final int referenceimage=0x7f0c0016;
        public static final int rlforscrv=0x7f0c0037;
        public static final int rlforscrvpr=0x7f0c002d;
        public static final int secondll=0x7f0c003d;
        public static final int selectprog=0x7f0c0036;
        public static final int set0=0x7f0c0019;
        public static final int set1=0x7f0c001a;
        public static final int set2=0x7f0c001b;
        public static final int set3=0x7f0c001c;
        public static final int set4=0x7f0c001d;
        public static final int sets=0x7f0c000b;
        public static final int setslayout=0x7f0c000a;
        public static final int setsview=0x7f0c000c;
        public static final int settingsimage=0x7f0c0013;
        public static final int soundcheck=0x7f0c001e;
        public static final int statbuttons=0x7f0c0027;
        public static final int statcheck=0x7f0c0047;
        public static final int statcheck1=0x7f0c000d;
        public static final int statcontainer=0x7f0c0026;
        public static final int statimage=0x7f0c0015;
        public static final int sttv=0x7f0c0000;
        public static final int succes_dialog=0x7f0c004c;
        public static final int success_textview1=0x7f0c004a;
        public static final int success_textview2=0x7f0c004b;
        public static final int textAreaScroller=0x7f0c0001;
        public static final int thirdll=0x7f0c0041;
        public static final int title1=0x7f0c002e;
        public static final int title2=0x7f0c0030;
        public static final int transformer=0x7f0c0021;
        public static final int transformerTextView=0x7f0c0023;
        public static final int transformerbutton=0x7f0c0025;
        public static final int transformerlayout=0x7f0c0022;
        public static final int turnik=0x7f0c0012;
        public static final int tvCount=0x7f0c0033;
        public static final int tvTime=0x7f0c0032;
        public static final int week=0x7f0c0006;
        public static final int weekandday=0x7f0c0018;
        public static final int weekandday1=0x7f0c0046;
        public static final int weekanddayinf=0x7f0c0005;
        public static final int weekview=0x7f0c0007;
        public static final int weltext=0x7f0c0038;
    }
    public static final class layout {
        public static final int app_rate=0x7f030000;
        public static final int empty_stat=0x7f030001;
        public static final int intermediate=0x7f030002;
        public static final int list_item=0x7f030003;
        public static final int new_activity_main=0x7f030004;
        public static final int new_push_ups_activity=0x7f030005;
        public static final int new_statistic=0x7f030006;
        public static final int number_picker=0x7f030007;
        public static final int preference=0x7f030008;
        public static final int progressbar=0x7f030009;
        public static final int pushupsdialog=0x7f03000a;
        public static final int pushupspicker=0x7f03000b;
        public static final int selectprogramm=0x7f03000c;
        public static final int settings=0x7f03000d;
        public static final int simple_list_item=0x7f03000e;
        public static final int stat_pager=0x7f03000f;
        public static final int statistic=0x7f030010;
        public static final int success_activity=0x7f030011;
        public static final int test_stast=0x7f030012;
    }
    public static final class menu {
        public static final int activity_pull_ups=0x7f0b0000;
        public static final int dash_board=0x7f0b0001;
        public static final int main=0x7f0b0002;
        public static final int subactivity=0x7f0b0003;
        public static final int time_out=0x7f0b0004;
    }
    public static final class raw {
        public static final int new_timer=0x7f050000;
        public static final int onfinish=0x7f050001;
    }
    public static final class string {
        public static final int Programm=0x7f06001e;
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060001;
        public static final int app_rate_negative=0x7f060016;
        public static final int app_rate_possitive=0x7f060015;
        public static final int app_rating_body=0x7f060014;
        public static final int app_rating_title=0x7f060013;
        public static final int body1=0x7f06003d;
        public static final int body2=0x7f06003f;
        public static final int buy=0x7f060012;
        public static final int cancel=0x7f060022;
        public static final int cong=0x7f060024;
        public static final int cong1=0x7f060025;
        public static final int data=0x7f060030;
        public static final int day=0x7f06001d;
        public static final int deleteStatistic=0x7f060037;
        public static final int deleteStatisticTitle=0x7f060036;
        public static final int delete_stat_body=0x7f060032;
        public static final int delete_stat_title=0x7f060031;
        public static final int demoBody=0x7f060010;
        public static final int demoBody1=0x7f06000f;
        public static final int demoTitle=0x7f060011;
        public static final int demoTitle2=0x7f06000e;
        public static final int dips=0x7f060008;
        public static final int done=0x7f060026;
        public static final int dummy_button=0x7f06001a;
        public static final int dummy_content=0x7f06001b;
        public static final int dumping_of_data=0x7f060035;
        public static final int dumping_of_data_body=0x7f060034;
        public static final int dumping_of_data_title=0x7f060033;
        public static final int extra_rest_body=0x7f06002f;
        public static final int extra_rest_title=0x7f06002e;
        public static final int first_training=0x7f060039;
        public static final int ga_trackingId=0x7f060000;
        public static final int graphic=0x7f06000c;
        public static final int horizontal_bar=0x7f060004;
        public static final int list=0x7f06000d;
        public static final int nb=0x7f060023;
        public static final int no=0x7f060020;
        public static final int norecords=0x7f06000b;
        public static final int press=0x7f060009;
        public static final int reference=0x7f060006;
        public static final int repeatDay=0x7f060027;
        public static final int repeatWeek=0x7f060028;
        public static final int sec=0x7f06002a;
        public static final int selectprogramm=0x7f06003b;
        public static final int selectprogramm1=0x7f06003a;
        public static final int sets=0x7f06001f;
        public static final int settings=0x7f060005;
        public static final int statistic=0x7f060007;
        public static final int testing=0x7f060038;
        public static final int timeout_body=0x7f06002d;
        public static final int timeout_title=0x7f06002c;
        public static final int training=0x7f06002b;
        public static final int title1=0x7f06003c;
        public static final int title2=0x7f06003e;
        public static final int title_activity_activity_pull_ups=0x7f060017;
        public static final int title_activity_dash_board=0x7f060018;
        public static final int title_activity_statistic=0x7f060019;
        public static final int title_activity_subactivity=0x7f060003;
        public static final int userlevel=0x7f06000a;
        public static final int wait=0x7f060029;
        public static final int week=0x7f06001c;
        public static final int yes=0x7f060021;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090009;
        public static final int AppTheme=0x7f090003;
        public static final int ButtonBar=0x7f090005;
        public static final int ButtonBarButton=0x7f090006;
        public static final int DashboardActivity=0x7f090002;
        public static final int DashboardButton=0x7f090001;
        public static final int FullscreenActionBarStyle=0x7f09000a;
        public static final int FullscreenTheme=0x7f090004;
        public static final int PreferencesTheme=0x7f090007;
        public static final int PushUpsButtons=0x7f090008;
        public static final int WindowTitleBackground=0x7f09000b;
        public static final int customTheme=0x7f090000;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
        public static final int ButtonBarContainerTheme_buttonBarStyle=0;
        public static final int[] NumberPickerDialogPreference={
            0x01010136, 0x7f010002, 0x7f010003
        };
        public static final int NumberPickerDialogPreference_android_max=0;
        public static final int NumberPickerDialogPreference_dialogtype=1;
        public static final int NumberPickerDialogPreference_min=2;
    }
    public static final class xml {
        public static final int preference=0x7f040000;
    }
}
