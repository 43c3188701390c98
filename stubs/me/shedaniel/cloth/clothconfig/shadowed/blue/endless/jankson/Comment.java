// Stand-in for Cloth Config's shadowed Jankson annotation me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment.
package me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson;

public @interface Comment {
    String value();
}
