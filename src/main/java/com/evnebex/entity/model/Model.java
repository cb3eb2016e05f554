package com.evnebex.entity.model;

/** A renderable model built from a {@link Mesh}. */
public class Model {

    /** Whether animations are interpolated between frames; the Animation Smoothing plugin sets it. */
    public static boolean animationSmoothing;
}
