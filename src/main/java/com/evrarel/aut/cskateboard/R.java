package com.evrarel.aut.cskateboard;

public final class R {
  private R() { }

  public static final class color {
    public static int pattern_line_default = 0x7f050000;
    public static int pattern_line_error = 0x7f050001;
    public static int toolbar_more_filter = 0x7f05000c;

    private color() { }
  }

  public static final class drawable {
    public static int btn_code_lock_default_holo = 0x7f020015;
    public static int btn_code_lock_touched_holo = 0x7f020016;
    public static int icon = 0x7f0200ab;
    public static int indicator_code_lock_point_area_default_holo = 0x7f020019;
    public static int indicator_code_lock_point_area_green_holo = 0x7f020013;
    public static int indicator_code_lock_point_area_red_holo = 0x7f020014;
    public static int input_box = 0x7f02000e;
    public static int logo = 0x7f0200b4;
    public static int num_appicon_slot = 0x7f020010;
    public static int num_background = 0x7f020012;
    public static int num_background_land = 0x7f02001c;
    public static int num_banner = 0x7f020011;
    public static int num_button0_down = 0x7f0200c3;
    public static int num_button0_norm = 0x7f0200c4;
    public static int num_button1_down = 0x7f0200c5;
    public static int num_button1_norm = 0x7f0200c6;
    public static int num_button2_down = 0x7f0200c7;
    public static int num_button2_norm = 0x7f0200c8;
    public static int num_button3_down = 0x7f0200c9;
    public static int num_button3_norm = 0x7f0200ca;
    public static int num_button4_down = 0x7f0200cb;
    public static int num_button4_norm = 0x7f0200cc;
    public static int num_button5_down = 0x7f0200cd;
    public static int num_button5_norm = 0x7f0200ce;
    public static int num_button6_down = 0x7f0200cf;
    public static int num_button6_norm = 0x7f0200d0;
    public static int num_button7_down = 0x7f0200d1;
    public static int num_button7_norm = 0x7f0200d2;
    public static int num_button8_down = 0x7f0200d3;
    public static int num_button8_norm = 0x7f0200d4;
    public static int num_button9_down = 0x7f0200d5;
    public static int num_button9_norm = 0x7f0200d6;
    public static int num_button_back_down = 0x7f0200d7;
    public static int num_button_back_norm = 0x7f0200d8;
    public static int num_button_del_down = 0x7f0200d9;
    public static int num_button_del_norm = 0x7f0200da;

    private drawable() { }
  }

  public static final class string {
    public static int app_name = 0x7f09001f;

    private string() { }
  }

  public static final class style {
    public static int style_appicon_imageview = 0x7f0700a1;
    public static int style_password_edittext = 0x7f0700a3;
    public static int style_password_edittext_bgview = 0x7f0700a4;
    public static int style_password_edittext_bgview_land = 0x7f0700af;

    private style() { }
  }
}
