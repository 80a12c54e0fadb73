package app;

/**
 * Named only as the type of SettingsState.adapter.
 */
public class ViewConfig {
}
