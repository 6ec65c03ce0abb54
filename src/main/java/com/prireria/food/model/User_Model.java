/*
 * An empty class: no user request or data is defined here.
 */
package com.prireria.food.model;

public class User_Model {
}
