// Stand-in for AndroidX core's Person (readable alias notifycompat.MessageSender): the name shown for a sender.
package notifycompat;

import android.app.Person;

public final class MessageSender {
    public String name;

    public Person toPerson() {
        return new Person.Builder().setName(name).build();
    }
}
