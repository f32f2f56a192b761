// Stand-in for what Controlify hands its entrypoints at init; nothing here reads it.
package dev.isxander.controlify.api.entrypoint;

public record InitContext() {
}
