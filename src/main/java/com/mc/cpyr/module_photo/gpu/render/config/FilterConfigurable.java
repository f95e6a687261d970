package com.mc.cpyr.module_photo.gpu.render.config;

/** A filter that takes its settings from a {@link FilterConfig}. */
public interface FilterConfigurable {
    void setConfig(FilterConfig config);
}
