// Stand-in for what Controlify hands its entrypoints at pre-init.
package dev.isxander.controlify.api.entrypoint;

import dev.isxander.controlify.api.bind.ControlifyBindApi;
import dev.isxander.controlify.api.guide.GuideDomainRegistry;
import dev.isxander.controlify.api.guide.InGameCtx;

public record PreInitContext(ControlifyBindApi bindings, GuideRegistries guideRegistries) {
    public record GuideRegistries(GuideDomainRegistry<InGameCtx> inGame) {
    }
}
