/*
 * Marker type with no members; a view controller binds against its implementing type.
 */
package com.example.architecture

interface ViewsProvider
