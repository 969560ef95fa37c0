package com.selvarex.cat.utils.baserecycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Inflates getLayoutIdType(viewType) for each row, binds the row's item through bindData and hands a
 * tap on a row to the OnItemClickListener with its position in list.
 */
abstract class RecyclerAdapter<T>(private val list: List<T>) : RecyclerView.Adapter<RecyclerViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    abstract fun bindData(holder: RecyclerViewHolder?, item: T?, position: Int)

    abstract fun getLayoutIdType(viewType: Int): Int

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutIdType(viewType), parent, false))
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(it, holder.adapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        bindData(holder, list[position], position)
    }

    override fun getItemCount(): Int = list.size

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
