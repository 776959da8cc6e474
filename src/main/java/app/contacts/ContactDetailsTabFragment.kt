package app.contacts

/** The contact's details tab: ContactDetailFragment2 shows the contact of the "peoplePk" argument. */
typealias ContactDetailsTabFragment = ContactDetailFragment2
