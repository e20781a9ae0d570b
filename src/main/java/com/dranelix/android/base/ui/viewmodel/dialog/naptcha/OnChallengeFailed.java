/*
 * Stateless dialog event whose private constructor and static initializer leave INSTANCE as its
 * only object.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.naptcha;

public final class OnChallengeFailed implements NaptchaDialogEvents {
  public static final int $stable = 0;

  public static final OnChallengeFailed INSTANCE;

  private OnChallengeFailed() {
  }

  static {
    INSTANCE = new OnChallengeFailed();
  }
}
