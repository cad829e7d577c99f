package com.wellebex.jsnative;

public final class R {
  private R() {}

  public static final class anim {
    public static final int hlgb_slide_in_bottom = com.wellebex.winner.R.anim.hlgb_slide_in_bottom;

    public static final int hlgb_slide_in_left = com.wellebex.winner.R.anim.hlgb_slide_in_left;

    public static final int hlgb_slide_in_right = com.wellebex.winner.R.anim.hlgb_slide_in_right;

    public static final int hlgb_slide_in_top = com.wellebex.winner.R.anim.hlgb_slide_in_top;

    public static final int hlgb_slide_out_bottom = com.wellebex.winner.R.anim.hlgb_slide_out_bottom;

    public static final int hlgb_slide_out_left = com.wellebex.winner.R.anim.hlgb_slide_out_left;

    public static final int hlgb_slide_out_null = com.wellebex.winner.R.anim.hlgb_slide_out_null;

    public static final int hlgb_slide_out_right = com.wellebex.winner.R.anim.hlgb_slide_out_right;

    public static final int hlgb_slide_out_top = com.wellebex.winner.R.anim.hlgb_slide_out_top;

    public static final int hljsn_tip = com.wellebex.winner.R.anim.hljsn_tip;

    private anim() {}
  }

  public static final class bool {
    public static final int weex_is_right_to_left=2131034117;

    private bool() {}
  }

  public static final class dimen {
    public static final int wheeltextsize = 2131165650;

    private dimen() {}
  }

  public static final class drawable {
    public static final int circle_loading= 2131231084;

    public static final int dot_focused=2131231132;

    public static final int dot_normal=2131231133;

    public static final int test_logo=2131232296;

    public static final int weex_error= 2131232424;

    public static final int wheels= 2131232427;

    public static final int xui_exit=2131232435;

    private drawable() {}
  }

  public static final class id {
    public static final int bodyLayout= 2131300352;

    public static final int container= 2131296838;

    public static final int dot1=2131297001;

    public static final int dot2=2131297002;

    public static final int dot3=2131297003;

    public static final int dots=2131297004;

    public static final int hlwg_mp_loading_view=2131297429;

    public static final int iv_logo=2131297703;

    public static final int tv_title=2131299921;

    private id() {}
  }

  public static final class layout {
    public static final int activity_wxpage= 2131427433;

    public static final int hswg_mp_loading_view=2131427686;

    private layout() {}
  }

  public static final class string {
    public static final int app_name=2131689563;

    private string() {}
  }
}
