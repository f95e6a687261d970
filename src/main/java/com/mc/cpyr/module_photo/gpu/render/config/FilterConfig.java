package com.mc.cpyr.module_photo.gpu.render.config;

/** The filter group's settings: colour intensity and edge strength. */
public class FilterConfig {
    public float intensity;
    public float edgeStrength;

    public FilterConfig(float intensity, float edgeStrength) {
        this.intensity = intensity;
        this.edgeStrength = edgeStrength;
    }
}
