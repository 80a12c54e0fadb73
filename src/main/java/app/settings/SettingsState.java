/*
 * Holds settings values in public mutable fields with no logic of its own; callers read and write
 * the fields directly, and the two getters return the mode and enabled fields unchanged.
 */
package app.settings;

import android.app.FragmentManager;
import android.content.SharedPreferences;

import app.Modes.ScrollMode;
import app.ViewConfig;

import java.util.List;

public class SettingsState {

  public FragmentManager fragmentManager;
  public SharedPreferences preferences;
  public List<String> items;
  public ViewConfig adapter;
  public ScrollMode mode;
  public int[] offsets;

  public String label;
  public String summary;
  public String prefix;
  public String suffix;
  public String tag;
  public String key;

  public boolean animated;
  public boolean cancelable;
  public boolean checked;
  public boolean dirty;
  public boolean enabled;
  public boolean focusable;
  public boolean locked;
  public boolean removable;
  public boolean saved;
  /**
   * The only field with an initializer: every other boolean starts false, the references start
   * null, and count and scale start at zero.
   */
  public boolean ready = true;
  public boolean loaded;
  public boolean hidden;
  public boolean visible;

  public int count;

  public float scale;

  // getter

  public ScrollMode getMode() {
    return mode;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
