/*
 * Gives the Data columns a query needs so that Contact.execute can read the name, values, type
 * codes and normalized numbers. A fresh list is built on each call, so a caller can append further
 * columns without affecting later queries.
 */
package prilato.mobilecontactslibrary.FieldContainer;

import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The Data columns the element containers are read from.
 */
public class FieldsContainer {

    public Collection<String> getElementsColumns() {
        ArrayList<String> columns = new ArrayList<>();
        columns.add(ContactsContract.Data.DISPLAY_NAME);
        columns.add(ContactsContract.Data.DATA1);
        columns.add(ContactsContract.Data.DATA2);
        columns.add(ContactsContract.Data.DATA3);
        columns.add(ContactsContract.Data.DATA4);
        return columns;
    }
}
