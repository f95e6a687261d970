package com.vellafen.gallery.bean

class Folder
