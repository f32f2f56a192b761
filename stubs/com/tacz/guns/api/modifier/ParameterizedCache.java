// Stand-in for TaCZ's attachment cache: the attachments' combined factor, applied to an input.
package com.tacz.guns.api.modifier;

public record ParameterizedCache<T extends Number>(T factor) {
    public double eval(double input) {
        return input * factor.doubleValue();
    }
}
