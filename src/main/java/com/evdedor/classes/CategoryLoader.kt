package com.evdedor.classes

/** The category loader under the name the product screen uses (Java, so a subclass rather than an alias): one class with [CategoryRepository]. */
class CategoryLoader : CategoryRepository()
