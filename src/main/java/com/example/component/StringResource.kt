/*
 * An empty marker interface with no members of its own.
 */
package com.example.component

interface StringResource
