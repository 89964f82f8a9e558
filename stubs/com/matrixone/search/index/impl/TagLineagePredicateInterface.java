package com.matrixone.search.index.impl;

import matrix.db.Context;

/**
 * Stand-in for the platform search indexer's plug-in interface that asks a predicate's tag
 * lineage from its full identifier.
 */
public interface TagLineagePredicateInterface {
    String getPredicate(Context context, String fullIdentifier);
}
