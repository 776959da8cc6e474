package handlers

import com.evdedor.API.ApiRequest

/** Receives the answer to the report of an opened offer; nothing is done with it. */
class OfferResponseHandler : ApiRequest.ApiCallback
