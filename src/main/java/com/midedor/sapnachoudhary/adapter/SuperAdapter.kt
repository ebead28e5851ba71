/*
 * Gives VideoAdapter a second name; both refer to one class.
 */
package com.midedor.sapnachoudhary.adapter

typealias SuperAdapter = VideoAdapter
