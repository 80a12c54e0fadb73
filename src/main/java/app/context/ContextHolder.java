/*
 * Wraps one Android Context in a public field that the constructor sets and any caller may later
 * reassign.
 */
package app.context;

import android.content.Context;

public class ContextHolder {

  public ContextHolder(Context c) {
    this.context = c;
  }

  public Context context;
}
