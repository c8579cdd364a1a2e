// Stand-in for the Compose UI platform object (R8 name B0.b_2) whose dynamically registered
// BroadcastReceiver R8 merged into app.offline.TimerReceiver (kinds other than 0): j() is its handler
// for each broadcast received. Nothing in the app registers one.
package B0;

public interface b_2 {
    void j();
}
