package app.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the attachment picked (UiState) for the screens of one activity. */
class DataViewModel : ViewModel() {
    val liveData = MutableLiveData<UiState>()
}
