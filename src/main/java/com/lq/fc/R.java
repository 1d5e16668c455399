package com.lq.fc;

public final class R {
  private R() {}

  public static final class id {
    public static final int close = 2131296429;
    public static final int displayContent = 2131296459;
    public static final int ok = 2131296726;
    public static final int pop = 2131296733;
    public static final int pop_icon = 2131296734;
    public static final int title = 2131296808;

    private id() {}
  }

  public static final class drawable {
    public static final int shape_corners_bg = 2131165637;
    public static final int shape_corners_ok_btn = 2131165638;

    private drawable() {}
  }

  public static final class layout {
    public static final int popup_layout = 2131427465;

    private layout() {}
  }
}
