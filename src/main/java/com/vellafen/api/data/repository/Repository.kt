package com.vellafen.api.data.repository

/**
 * Marker interface for the data repositories.
 */
interface Repository
