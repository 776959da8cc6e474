package com.evdedor.Invoice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SimpleSQLiteQuery
import com.evdedor.classes.FabricCrashlytics
import constants.AppConstants

/** One row of a plain record list: the record's key, its title and the line under it. */
class RecordRow(val pk: String, val title: String, val detail: String)

/** Shows record rows as two-line items; a tap hands the row to onClick. */
class RecordRowAdapter(var rows: List<RecordRow>, private val onClick: (RecordRow) -> Unit = {}) :
    RecyclerView.Adapter<RecordRowAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val detail: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.title.text = row.title
        holder.detail.text = row.detail
        holder.itemView.setOnClickListener { onClick(row) }
    }
}

/** Reads the rows of the drawer's list screens from the app's Room database. */
object RecordRows {

    /** Runs a query whose columns are key, title and detail; values go in as parameters. */
    @JvmStatic
    fun query(sql: String, vararg args: Any?): List<RecordRow> {
        val rows = ArrayList<RecordRow>()
        FabricCrashlytics.getInstance()!!.roomDatabase.query(SimpleSQLiteQuery(sql, args)).use {
            while (it.moveToNext()) rows.add(RecordRow(it.getString(0) ?: "", it.getString(1)?.trim() ?: "", it.getString(2)?.trim() ?: ""))
        }
        return rows
    }

    /** The company chosen in the app, or the first one when none is saved. */
    @JvmStatic
    fun currentCompanyPk(context: Context): String {
        val saved = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString(AppConstants.currentCompanyKey, "") ?: ""
        val pks = query("SELECT pk, names, '' FROM companiesinfo WHERE IFNULL(isdeleted, 0) = 0 ORDER BY names").map { it.pk }
        return if (pks.contains(saved)) saved else pks.firstOrNull() ?: ""
    }

    /** The SQL of a contact's display name in the people table. */
    const val PEOPLE_NAME = "TRIM(IFNULL(people.organixation, '') || ' ' || IFNULL(people.firstname, '') || ' ' || IFNULL(people.lastname, ''))"

    /** Fills the list with rows and shows emptyView instead when there are none. */
    @JvmStatic
    fun show(list: RecyclerView, rows: List<RecordRow>, emptyView: View?, onClick: (RecordRow) -> Unit = {}) {
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = RecordRowAdapter(rows, onClick)
        list.visibility = if (rows.isEmpty() && emptyView != null) View.GONE else View.VISIBLE
        emptyView?.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }

    /** A plain list for screens whose layout holds nothing else. */
    @JvmStatic
    fun newList(context: Context): RecyclerView = RecyclerView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutManager = LinearLayoutManager(context)
    }
}
