// Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper, which its Maven Central build does not ship: it holds no layout.
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

/** This module's data-binding mapper; none of the module's data-binding layouts is in the tree, so it maps none. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
