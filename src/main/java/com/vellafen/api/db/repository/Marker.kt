/*
 * Declares an empty interface that adds no members to implementers.
 */
package com.vellafen.api.db.repository

interface Marker
