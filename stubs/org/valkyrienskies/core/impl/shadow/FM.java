// Stand-in for Valkyrien Skies' obfuscated org.valkyrienskies.core.impl.shadow.FM (physics-running flag holder).
package org.valkyrienskies.core.impl.shadow;

public class FM {
    private volatile boolean g;

    public void setArePhysicsRunning(boolean v) {
        this.g = v;
    }
}
