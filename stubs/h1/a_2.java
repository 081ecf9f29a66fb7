// Stand-in for a Google Play services remote service (no network): c3(target) takes a call's
// target; getTargets() lists the targets taken, in order.
package h1;

import f1.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a_2 {

    private final List<q_2> targets = new ArrayList<>();

    public synchronized void c3(q_2 target) {
        targets.add(target);
    }

    public synchronized List<q_2> getTargets() {
        return Collections.unmodifiableList(new ArrayList<>(targets));
    }
}
