// Stand-in for Controlify's entrypoint, found through Java's service loader.
package dev.isxander.controlify.api.entrypoint;

import dev.isxander.controlify.api.ControlifyApi;

public interface ControlifyEntrypoint {
    void onControlifyPreInit(PreInitContext context);

    void onControlifyInit(InitContext context);

    void onControllersDiscovered(ControlifyApi controlify);
}
