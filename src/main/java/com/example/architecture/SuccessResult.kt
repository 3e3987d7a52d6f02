/*
 * Base for results that carry no error; the base updateState passes these through untouched.
 */
package com.example.architecture

abstract class SuccessResult : Result()
