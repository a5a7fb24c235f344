/*
 * When run, creates the locale strings for the owner's languageScreen, then creates GameResources.
 */
package app;

final class StartupTask implements Runnable
{
    public SplashCanvas owner;

    StartupTask(SplashCanvas owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        new unnamed.LocaleStrings(this.owner.languageScreen);
        new GameResources();
    }
}
