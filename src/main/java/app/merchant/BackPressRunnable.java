/*
 * Runnable that calls the invite screen's onBackPressed when it runs, so back navigation can be
 * posted or scheduled as a task.
 */
package app.merchant;

import com.galviza.palmpay.ui.activity.InviteActivity;

public class BackPressRunnable implements Runnable {
    public final InviteActivity host;

    public BackPressRunnable(InviteActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.onBackPressed();
    }
}
