package com.evdedor.classes

/** The task/project row under the name the task suggestion adapter uses: one class with [ProjectDetail]. */
typealias ParcelableTaskDetail = ProjectDetail
