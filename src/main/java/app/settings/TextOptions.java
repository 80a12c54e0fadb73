/*
 * Groups four public text fields with no logic; each starts null until assigned.
 */
package app.settings;

public class TextOptions {

  public String title;
  public String subtitle;
  public String caption;
  public String footer;
}
