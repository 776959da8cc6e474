package com.evdedor.Invoice

/**
 * The in-app e-mail screen (part 12 writes it in full): here only the class that the backup
 * list's e-mail action starts.
 */
class CustomEmail : com.evdedor.StatusBarActivity()
