package app;

public class Modes {

    /**
     * Named only as the type of SettingsState.mode.
     */
    public static class ScrollMode {
    }
}
