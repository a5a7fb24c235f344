/*
 * Timer task: each run asks the owning SplashCanvas to repaint through requestRepaint.
 */
package app;

import java.util.TimerTask;

final class RefreshTask extends TimerTask
{
    public SplashCanvas owner;

    public RefreshTask(SplashCanvas owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.requestRepaint();
    }
}
