/*
 * Declares an empty Retrofit service interface with no endpoint methods.
 */
package com.dn.cxs.evnonex.base.api

interface AmapService
