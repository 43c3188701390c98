// Stand-in for Architectury's dev.architectury.injectables.annotations.ExpectPlatform.
package dev.architectury.injectables.annotations;

public @interface ExpectPlatform {
    @interface Transformed {
    }
}
