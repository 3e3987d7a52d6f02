package com.example.architecture

/**
 * What a use case emits; the result composer folds each one into the view state.
 */
abstract class Result
