package com.evdedor.Fragments

import app.contacts.StatementPdfBuilder

/**
 * Callback that does nothing when the work finishes.
 */
internal class NoOpCallback : StatementPdfBuilder.CompletionCallback {
    /**
     * Intentionally empty.
     */
    override fun onFinished() {}
}
