package com.tz.gg.pipe;

import androidx.databinding.MergedDataBinderMapper;

/** This module's data-binding mapper; none of the module's data-binding layouts is in the tree, so it maps none. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
